#!/usr/bin/env python3
"""Stand-in for every server the app, the welmetix SDK, razorpay-java and the payment SDK call.

HTTPS on 127.0.0.1:443 for all their host names (run.sh makes the certificate). Answers are computed
from the state loaded from seed.json: investors, folios, schemes, transactions, mandates, banks, OTPs...
Usage: server.py <cert.pem> <key.pem> [port]
"""
import base64, datetime as dt, json, math, os, random, re, ssl, sys, threading, time, traceback, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

SEED = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json')
STORES = ['otps', 'orders', 'payments', 'swps', 'switches', 'queries', 'callbacks', 'appointments', 'razorpay_orders',
          'gateway_requests', 'sdk_events', 'sdk_schedules', 'sdk_stats', 'sdk_logs', 'sdk_ratings', 'beacons']
MAPS = ['sessions', 'ir_headers', 'sdk_devices', 'sdk_subscriptions', 'sdk_users', 'sdk_clicks']
S, LOCK, ROUTES = {}, threading.RLock(), {}
PNG = base64.b64decode('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==')


def today():
    return dt.date.today()


def reset():
    with open(SEED) as f:
        seed = json.load(f)
    S.clear()
    S.update(seed)
    for k in STORES:
        S.setdefault(k, [])
    for k in MAPS:
        S.setdefault(k, {})
    seeded, S['transactions'] = sorted(S['transactions'], key=lambda t: -t['days_ago']), []
    for t in seeded:
        add_txn(t.pop('folio'), t.pop('scheme'), t.pop('type'), t.pop('amount'), t.pop('status'), **t)
    return S


# ---- small helpers -------------------------------------------------------------------------------
def norm(k):
    return str(k).replace('_', '').lower()


def g(d, *names, default=''):
    """First present value among names; keys compared without case and underscores."""
    m = {norm(k): v for k, v in d.items() if v is not None} if isinstance(d, dict) else {}
    v = next((m[norm(n)] for n in names if norm(n) in m), default)
    return v.strip() if isinstance(v, str) else v


def num(v):
    try:
        return float(str(v).replace(',', '').strip() or 0)
    except ValueError:
        return 0.0


def f2(x):
    return '%.2f' % x


def f3(x):
    return '%.3f' % x


def dmy(d):
    return d.strftime('%d-%b-%Y')


def parse_date(s, *fmts):
    for f in fmts or ('%d-%m-%Y', '%d/%m/%Y', '%d-%b-%Y', '%d/%b/%Y', '%Y-%m-%d', '%m/%d/%Y'):
        try:
            return dt.datetime.strptime(str(s).strip(), f).date()
        except ValueError:
            pass
    return None


def nxt(name):
    S['counters'][name] = S['counters'].get(name, 1) + 1
    return S['counters'][name]


def find(lst, **kw):
    return next((x for x in S[lst] if all(str(x.get(k, '')).upper() == str(v).upper() for k, v in kw.items())), None)


def investor(pan):
    return find('investors', pan=pan) if pan else None


def folio(no):
    return find('folios', folio=no) if no else None


def scheme(code):
    return find('schemes', code=code) if code else None


def folios_of(pan):
    return sorted((f for f in S['folios'] if f['pan'] == pan), key=lambda f: f['folio'])


def fail(msg, code='0', **extra):
    return dict(ReturnCode=code, ReturnMsg=msg, UDP='', **extra)


def ok(msg='Success', **extra):
    return dict(ReturnCode='1', ReturnMsg=msg, UDP='', **extra)


def route(*names):
    def deco(fn):
        for n in names:
            ROUTES[n] = fn
        return fn
    return deco


# ---- holdings ------------------------------------------------------------------------------------
def add_txn(folio_no, code, kind, amount, status, nav=None, **extra):
    nav = nav or scheme(code)['nav']
    t = dict(ref=str(nxt('ref')), folio=folio_no, scheme=code, type=kind, amount=round(float(amount), 2),
             nav=nav, units=round(float(amount) / nav, 4), date=str(today()), ts=time.time(), status=status)
    t.update(extra)
    if 'days_ago' in extra:
        t['date'] = str(today() - dt.timedelta(days=t.pop('days_ago')))
    S['transactions'].append(t)
    return t


def txns(folio_no, code=None):
    return [t for t in S['transactions'] if t['folio'] == folio_no and code in (None, t['scheme']) and t['status'] != 'Failed']


def lots(folio_no, code):
    """Purchase lots [date, units, cost per unit] left after redemptions and switches, first in first out."""
    ts = txns(folio_no, code)
    left = [[t['date'], t['units'], t['amount'] / t['units']] for t in ts if t['type'] == 'Purchase' and t['status'] == 'Completed']
    out = sum(t['units'] for t in ts if t['type'] != 'Purchase')
    for lot in sorted(left):
        take = min(lot[1], out)
        lot[1] -= take
        out -= take
    return [lot for lot in sorted(left) if lot[1] > 1e-6]


def holding(folio_no, code):
    ls = lots(folio_no, code)
    units = sum(l[1] for l in ls)
    return units, sum(l[1] * l[2] for l in ls), units * scheme(code)['nav']


def schemes_of(folio_no):
    return list(dict.fromkeys(t['scheme'] for t in txns(folio_no)))


def xirr(folio_no, code, mv):
    flows = [(-t['amount'] if t['type'] == 'Purchase' else t['amount'], dt.date.fromisoformat(t['date']))
             for t in txns(folio_no, code) if t['type'] != 'Purchase' or t['status'] == 'Completed'] + [(mv, today())]
    f = lambda r: sum(a * (1 + r) ** ((today() - d).days / 365) for a, d in flows)
    lo, hi = -0.99, 10.0
    if f(lo) * f(hi) > 0:
        return 0.0
    for _ in range(60):
        mid = (lo + hi) / 2
        lo, hi = (lo, mid) if f(lo) * f(mid) <= 0 else (mid, hi)
    return round(lo * 100, 2)


def last_broker(folio_no, code=None):
    ps = [t for t in txns(folio_no, code) if t['type'] == 'Purchase']
    return (ps[-1].get('broker') or 'DIRECT', ps[-1].get('euin', '')) if ps else ('DIRECT', '')


def broker(arn):
    digits = re.sub(r'\D', '', str(arn))
    return next((b for b in S['brokers'] if digits and re.sub(r'\D', '', b['arn']) == digits), None)


def exit_pct(sc, age):
    return next((p for days, p in sc['exit_load'] if age + 1 <= days), 0.0)


def ir_limit(f, code):
    sc = scheme(code)
    used = sum(t['amount'] for t in txns(f['folio'], code) if t.get('instant') and t['date'] == str(today()))
    return int(max(0, min(sc['ir_cap'] - used, 0.9 * holding(f['folio'], code)[2]))) if sc['ir'] else 0


def bank_of(f, acc):
    return next((b for b in f['banks'] if b['acc'] == acc), None) if f else None


# ---- login and KYC -------------------------------------------------------------------------------
def folio_json(f):
    return dict(Folio_No=f['folio'], PANNo=f['pan'], InvestorName=f['holder'], MobileNumber=f['mobile'], EmailID=f['email'],
                DefaultFlag=f['default'], TaxStatusCode=f['tax'], IsMinor=f['minor'], IS_SKINED_FOLIO=f['skined'],
                TotalMarketValue=f2(sum(holding(f['folio'], c)[2] for c in schemes_of(f['folio']))))


@route('ValidatePAN')
def validate_pan(c):
    pan = g(c.r, 'PANNo').upper()
    inv = investor(pan)
    if not re.fullmatch(r'[A-Z]{5}\d{4}[A-Z]', pan):
        res = fail('Please enter a valid PAN', '2')
    elif inv and parse_date(inv['dob']) != parse_date(g(c.r, 'DOB')):
        res = fail('PAN and date of birth do not match', '2')
    elif not inv:
        res = fail('KYC not found for this PAN', IsEKYCVerified='N', IsExistingInvestor='N', isFATCAVerified='N', NameAsPerPAN='')
    else:
        fl = [folio_json(f) for f in folios_of(pan)]
        res = dict(ok('Existing investor') if fl else fail('No folios found for this PAN'), NameAsPerPAN=inv['name'],
                   IsEKYCVerified=inv['ekyc'], IsExistingInvestor='Y' if fl else 'N', isFATCAVerified=inv['fatca'],
                   ActivatedAmount=f2(sum(num(x['TotalMarketValue']) for x in fl)), Folios=fl or None)
    return {'ValidatePANResult': dict(res, PANNumber=pan)}


@route('GenerateOTP')
def generate_otp(c):
    mob, mail, fn = g(c.r, 'MobileNo'), g(c.r, 'Email'), g(c.r, 'Functionality')
    if not re.fullmatch(r'\d{10}', mob) and '@' not in mail:
        return fail('Please enter a valid mobile number')
    code = '%06d' % random.randrange(10 ** 6)
    S['otps'] = [o for o in S['otps'] if (o['mobile'], o['functionality']) != (mob, fn)]
    S['otps'].append(dict(mobile=mob, email=mail, functionality=fn, code=code, expires=time.time() + 300, attempts=0, used=False))
    print('OTP for %s (%s): %s' % (mob or mail, fn, code), flush=True)
    return ok('OTP has been sent to your registered mobile number')


@route('ValidateOTP')
def validate_otp(c):
    mob, fn, code = g(c.r, 'MobileNo'), g(c.r, 'Functionality'), g(c.r, 'OTPCode')
    o = next((o for o in reversed(S['otps']) if o['mobile'] == mob and fn in ('', o['functionality']) and not o['used']), None)
    msg = ('Please request an OTP first' if not o else 'OTP has expired. Please request a new OTP' if time.time() > o['expires']
           else 'Maximum attempts exceeded. Please request a new OTP' if o['attempts'] >= 3 else None)
    if not msg and o['code'] != code:
        o['attempts'] += 1
        msg = 'Invalid OTP. Please enter the correct OTP'
    if msg:
        return fail(msg, IsValid=False, ResultMsg=msg)
    o['used'] = True
    return ok('OTP verified successfully', IsValid=True, ResultMsg='Valid OTP')


@route('GetFolioStatus')
def folio_status(c):
    f = folio(g(c.r, 'FolioNo'))
    pan = g(c.r, 'PAN').upper() or (f['pan'] if f else '')
    inv = investor(pan)
    if not re.fullmatch(r'[A-Z]{5}\d{4}[A-Z]', pan):
        return fail('Invalid folio or PAN', '2', PanAdhaarStatusDetails={'trxnAllowed': 'N'})
    link = inv['trxn_allowed'] if inv else 'Y'   # a PAN unknown here is taken as linked, as the tax portal would say
    details = dict(InvPanStatus='Operative' if link == 'Y' else 'Inoperative', InvPanNumber=pan, InvPanAadhaarLink=link,
                   Jh1PanStatus='', Jh1PanNumber='', Jh1PanAadhaarLink='', Jh2PanStatus='', Jh2PanNumber='', Jh2PanAadhaarLink='',
                   poaPanStatus='', poaPanAadhaarLink='', trxnAllowed=link)
    return ok(PanAdhaarStatusDetails=details)


@route('GetKycStatusByFolio')
def kyc_status(c):
    f = folio(g(c.r, 'FolioNo'))
    if not f:
        return 404, fail('Invalid folio number')
    k = investor(f['pan'])['kyc']
    return ok(KYCStatus=k, KYCMessage={'Y': 'KYC verified', 'U': 'KYC under process'}.get(k, 'KYC not verified'),
              isUnderProcess=k == 'U', ShortUrl='')


# ---- dashboard, folios, transactions -------------------------------------------------------------
def refcur(f, code):
    sc, (units, cost, mv) = scheme(code), holding(f['folio'], code)
    brk, euin = last_broker(f['folio'], code)
    return dict(FOLIONO=f['folio'], SCHCODE=code, SCHNAME=sc['name'], SHORTNAME=sc['short'], MARKETVALUE=f2(mv),
               INVESTEDAMOUNT=f2(cost), GAINLOSS=f2(mv - cost), XIRR=str(xirr(f['folio'], code, mv)), EMAIL=f['email'],
               MOBILENO=f['mobile'], INVESTORNAME=f['holder'], PANNO=f['pan'], BROKERCODE='' if brk == 'DIRECT' else brk,
               EUIN=euin, ISDIRECT='Y' if code.endswith('Z') else 'N', ISMINORNOW=f['minor'], IS_SKINEDFOLIO=f['skined'],
               TaxStatusCode=f['tax'], UNITS=f3(units), NAV=str(sc['nav']))


@route('GetFolioSchemeSummary')
def scheme_summary(c):
    fno, pan = g(c.r, 'P_FOLIO_NO'), g(c.r, 'P_PAN_NO').upper()
    rows = [refcur(f, code) for f in ([folio(fno)] if fno else folios_of(pan)) if f for code in schemes_of(f['folio'])]
    return dict(ok() if rows else fail('No records found'), REF_CUR=rows)


@route('Foliodetails')
def folio_details(c):
    f = folio(g(c.r, 'FolioNumber'))
    if not f:
        return 404, fail('Invalid folio number')
    arns = dict.fromkeys(t.get('broker') for t in txns(f['folio']) if broker(t.get('broker')))
    arn_rows = [dict(BROKER_CODE=b['arn'], BROKER_NAME=b['name'], BROKER_EMAIL=b['email'], BROKER_MOBILE=b['mobile'],
                     EMPLOYEE_NAME=e['EmployeeName'], EUIN_NO=e['EUIN'], EUIN_EMAIL=e['EUIN_Email'], EUIN_MOBILE=e['EUIN_Mobile'],
                     VALID_FROM=e['ValidFrom'], VALID_TO=e['ValidTo']) for b in map(broker, arns) for e in b['euins'][:1]]
    schemes = []
    for code in schemes_of(f['folio']):
        units, cost, mv = holding(f['folio'], code)
        brk, euin = last_broker(f['folio'], code)
        schemes.append(dict(SchemeCode=code, SchemeName=scheme(code)['name'], MarketValue=f2(mv), ActivatedAmount=f2(cost),
                            EarnedAmount=f2(mv - cost), XIRR=str(xirr(f['folio'], code, mv)), BrokerCode=brk, EUINNo=euin))
    banks = sorted(f['banks'], key=lambda b: b['default'] != 'Y')
    return ok(FolioNumber=f['folio'], FatcaStatus=investor(f['pan'])['fatca'], TaxStatusCode=f['tax'], ARNDetails=arn_rows,
              SchemeDetails=schemes, BankDetails=[dict(AccNo=b['acc'], BankBranch=b['branch'], BankCity=b['city'],
                                                       BankName=b['bank'], IFSCCode=b['ifsc']) for b in banks])


@route('GetTransationForFolioNo')
def transactions(c):
    f = folio(g(c.r, 'FolioNumber'))
    if not f:
        return 404, fail('Invalid folio number')
    rows = [dict(Amount=f2(t['amount']), BranchName='Online', FolioNumber=t['folio'], InvestorName=f['holder'], NAV=str(t['nav']),
                 PANStatus='Valid', SchemeName=scheme(t['scheme'])['name'], TransDate=dmy(dt.date.fromisoformat(t['date'])),
                 TransactionType=t['type'], TransationStatus=t['status'], Units=f3(t['units']))
            for t in reversed(S['transactions']) if t['folio'] == f['folio']]
    return dict(ok() if rows else fail('No transactions found'), FolioNumber=f['folio'], TransationDetailsList=rows)


# ---- withdrawals and SWP -------------------------------------------------------------------------
@route('GetMultipleBankMandate')
def bank_mandates(c):
    f = folio(g(c.r, 'PrimeFolioNo'))
    banks = [dict(BankAccountNo=b['acc'], BankAccountType=b['type'], BankBranchName=b['branch'], BankCity=b['city'], BankName=b['bank'],
                  IFSCCode=b['ifsc'], RedemptionPayOutMechanism=b['payout'], MinorBank=b['minor'], IsDefaultBank=b['default'])
             for b in (f['banks'] if f else [])]
    return {'GetMultipleBankMandateResult': dict(ok() if banks else fail('No bank mandate found', '2'), BankMandate=banks)}


@route('GetIRDetailsForFolio')
def ir_details(c):
    f = folio(g(c.r, 'FolioNo'))
    codes = [code for code in schemes_of(f['folio']) if scheme(code)['ir'] and holding(f['folio'], code)[0] > 0] if f else []
    if not codes:
        return fail('Instant withdrawal is not available for this folio', FolioNo=g(c.r, 'FolioNo'), BankDetails=[], SchemeDetails=[])
    hid = str(nxt('ir'))
    S['ir_headers'][hid] = f['folio']
    dflt = next((b for b in f['banks'] if b['default'] == 'Y'), f['banks'][0])
    return ok(FolioNo=f['folio'], IRHeaderId=hid, BankDetails=[
        dict(AccountNumber=b['acc'], AccountType=b['type'], BankEligible=b['ir'], BankInfo='%s - %s' % (b['bank'], b['acc'][-4:]),
             BankName=b['bank'], BranchCity=b['city'], BranchName=b['branch'], IFSCCode=b['ifsc'], MinorBank=b['minor'], PayoutID=str(i + 1))
        for i, b in enumerate(f['banks'])], SchemeDetails=[
        dict(SchemeCode=code, SchemeName=scheme(code)['name'], ClosingBalance=f3(holding(f['folio'], code)[0]),
             MarketValue=f2(holding(f['folio'], code)[2]), Max_Amount=str(ir_limit(f, code)), DefaultBankAccountNo=dflt['acc'],
             DefaultBankAvailable='Y', TaxStatus=f['tax']) for code in codes])


@route('GetExitLoadAmount')
def exit_load(c):
    f, sc = folio(g(c.r, 'PrimeFolioNo') or g(c.r, 'ActiveFolioNo')), scheme(g(c.r, 'SchemeCode'))
    if not f or not sc:
        return fail('Invalid folio or scheme', ExitLoadAmount='0')
    need, load, pct, last, free = num(g(c.r, 'RedemptionAmount')) / sc['nav'], 0.0, 0.0, today(), 0.0
    for d, units, _ in lots(f['folio'], sc['code']):
        age, take = (today() - dt.date.fromisoformat(d)).days, min(units, need)
        p = exit_pct(sc, age)
        free += units if not p else 0
        if p and take > 0:
            load, pct, last = load + take * sc['nav'] * p / 100, max(pct, p), dt.date.fromisoformat(d) + dt.timedelta(days=len(sc['exit_load']))
        need -= take
    total = holding(f['folio'], sc['code'])[0]
    return ok(ExitLoadAmount=f2(load), ExitLoadPerc=str(pct), ExitLoadFreeBalAmt=f2(free * sc['nav']), ExitLoadFreeBalUnit=f3(free),
              ExitLoadMaxBalAmt=f2(total * sc['nav']), ExitLoadMaxBalUnit=f3(total), ExitValidityDate=dmy(last),
              LoadFreeUnits=f3(free), TotalUnits=f3(total))


def redeem(c, instant):
    r = c.r
    f, sc, amt = folio(g(r, 'FolioNo')), scheme(g(r, 'SchemeCode')), num(g(r, 'Amount'))
    if not f or not sc or not holding(f['folio'], sc['code'])[0]:
        return fail('No units available in this folio and scheme')
    b = bank_of(f, g(r, 'AccNo'))
    limit = ir_limit(f, sc['code']) if instant else holding(f['folio'], sc['code'])[2]
    if not b:
        return fail('Bank account is not registered in this folio')
    if instant and (b['ir'] != 'Y' or S['ir_headers'].get(g(r, 'IRHeaderId')) != f['folio']):
        return fail('Bank account is not eligible for instant withdrawal')
    if amt <= 0 or amt > limit + 0.005:
        return fail('Amount should not be greater than max amount' if instant else 'Amount should not be greater than available balance')
    if any(t['type'] == 'Redemption' and t['scheme'] == sc['code'] and t['amount'] == round(amt, 2) and time.time() - t['ts'] < 600
           for t in txns(f['folio'])):
        return fail('Duplicate transaction. A similar withdrawal was placed a few minutes ago')
    t = add_txn(f['folio'], sc['code'], 'Redemption', amt, 'Completed' if instant else 'In Progress', instant=instant, bank=b['acc'],
                otp_flag=g(r, 'OTP_Flag'))
    now = time.strftime('%d-%b-%Y %I:%M:%S %p')
    res = ok('Your withdrawal request has been processed' if instant else 'Your withdrawal request has been registered',
             CAMSTransactionNo=t['ref'], TradeDate=dmy(today()), EntryDate=now, Cams_Response_Time=now, TransactionReferenceNo='RD' + t['ref'])
    return dict(res, CAMS_ReturnCode='1', CAMS_ReturnMsg='Success', IMPS_Status='Success',
                IMPS_ReturnMsg='Amount credited to ' + b['bank']) if instant else res


route('IRWithdrawalAmount')(lambda c: redeem(c, True))
route('WithdrawalAmount')(lambda c: redeem(c, False))


@route('PostInvSWPTransaction')
def swp(c):
    r = c.r
    f, sc = folio(g(r, 'PrimeFolioNo', 'ActiveFolioNo')), scheme(g(r, 'SchemeCode'))
    freq, amt, option = g(r, 'Frequency'), num(g(r, 'Amount')), g(r, 'WDOption')
    start, end = parse_date('01-' + g(r, 'FromMonthYear'), '%d-%b-%Y'), parse_date('01-' + g(r, 'ToMonthYear'), '%d-%b-%Y')
    msg = ('No units available in this folio and scheme' if not f or not sc or not holding(f['folio'], sc['code'])[0]
           else 'Invalid SWP frequency' if freq not in ('BZ', 'OW', 'OM', 'Q')
           else 'Minimum SWP amount is Rs 500' if option == 'Fixed' and amt < 500
           else 'Invalid SWP period' if not start or (end and end < start) else None)
    if msg:
        return fail(msg)
    ref = 'SWP%d' % nxt('ref')
    S['swps'].append(dict(ref=ref, folio=f['folio'], scheme=sc['code'], frequency=freq, amount=amt, option=option, start=str(start),
                          end=str(end) if end else '', day=g(r, 'FromDate'), weekday=g(r, 'WeekDay'),
                          daily_end=g(r, 'ToDate'), is_direct=g(r, 'IsDirect'), status='Registered', request=r))
    return ok('Your SWP has been registered', ShortUrl='', CAMSTransactionNo=ref[3:], CAMSResponseMsg='Success', TransactionReferenceNo=ref)


# ---- purchase, SIP, payment ----------------------------------------------------------------------
@route('GetTPVBankList')
def tpv_banks(c):
    result = json.dumps(dict(ReturnCode='1', ReturnMsg='Success', nbifscList=S['tpv_banks']))
    return {'response': dict(message='Success', messageCode='1', methodName='GetTPVBankList', outhCode='', status=True, result=result)}


@route('GetLastTransactionBroker')
def last_transaction_broker(c):
    f = folio(g(c.r, 'PrimeFolioNo') or g(c.r, 'ActiveFolioNo'))
    if not f:
        return fail('Invalid folio number')
    codes = list(dict.fromkeys(t.get('broker') or 'DIRECT' for t in txns(f['folio']) if t['type'] == 'Purchase')) or ['DIRECT']
    rows = [dict(IsLastTransacted='Y' if i == len(codes) - 1 else 'N', BrokerCode=b,
                 BrokerName=broker(b)['name'] if broker(b) else 'Direct') for i, b in enumerate(codes)]
    return ok(PrimeFolioNo=f['folio'], ActiveFolioNo=f['folio'], MandateBroker='', ShortUrl=None, listTransactionBroker=rows)


@route('ValidateARNNO')
def validate_arn(c):
    b = broker(g(c.r, 'ARNNo'))
    if not b:
        return fail('Incorrect ARN no', CamsBrokerInfo=[])
    return ok('Valid ARN', BrokerCode=b['arn'], BrokerName=b['name'], Email=b['email'], Mobile=b['mobile'], CamsBrokerInfo=b['euins'])


@route('SavePurchaseSIPDetails')
def save_purchase(c):
    r = c.r
    f, items = folio(g(r, 'FolioNo')), g(r, 'purSipSchemeDetails', default=[]) or []
    if not f or not items:
        return fail('Invalid folio number' if not f else 'Please select a scheme')
    for it in items:
        sc = scheme(g(it, 'SchemeCode'))
        if not sc:
            return fail('Invalid scheme code %s' % g(it, 'SchemeCode'))
        if num(g(it, 'Amount')) < sc['min']:
            return fail('Minimum investment amount for %s is Rs %d' % (sc['short'], sc['min']))
        if g(it, 'BrokerCode') not in ('', 'DIRECT', 'Direct') and not broker(g(it, 'BrokerCode')):
            return fail('Invalid ARN %s' % g(it, 'BrokerCode'))
    sip = any(g(it, 'TransType') == 'S' for it in items)
    ref, guid = 'TR%d' % nxt('ref'), str(uuid.uuid4())
    lines = [dict(code=g(it, 'SchemeCode'), amount=num(g(it, 'Amount')), trans_type=g(it, 'TransType'), broker=g(it, 'BrokerCode') or 'DIRECT',
                  euin=g(it, 'EUIN'), trans_no=str(nxt('ref')), sip={k: v for k, v in it.items() if k.upper().startswith('SIP')}) for it in items]
    order = dict(ref=ref, guid=guid, urn='URN%d' % nxt('ref') if sip else '', folio=f['folio'], kind='SIP' if sip else 'Purchase',
                 prebook=g(r, 'IsPreBook') or 'N', total=num(g(r, 'TotalAmount')), lines=lines, status='Registered' if sip else 'Payment pending',
                 date=str(today()), otp_flag=g(r, 'OTP_Flag'))
    S['orders'].append(order)
    return ok('SIP registered successfully' if sip else 'Transaction saved', TransReferenceNo=ref, GuidNumber=guid, URNNumber=order['urn'],
              PaymentRefNo='', TransNo=ref, TransactionDetails='', ResponseText='', PaymentUrl='', IsPGProcess='N' if sip else 'Y',
              SchemeDetails=[dict(SchemeReferenceId='%s-%d' % (ref, i + 1), SchemeCode=l['code'], SchemeTransNo=l['trans_no'])
                             for i, l in enumerate(lines)])


@route('SavePaymentBank')
def save_payment_bank(c):
    r = c.r
    o = find('orders', guid=g(r, 'guid')) if g(r, 'guid') else None
    if not o:
        return fail('Invalid transaction reference')
    p = dict(ref='PY%d' % nxt('ref'), guid=o['guid'], order=o['ref'], folio=o['folio'], amount=o['total'],
             gateway=g(r, 'PaymentGateway'), type=g(r, 'PaymentType'), bank=g(r, 'BankName'), bank_code=g(r, 'BankCode'),
             account=g(r, 'AccountNumber'), utr=g(r, 'UTRNumber'), razorpay_order=g(r, 'RazorOrderId'), vpa=g(r, 'VPAAddress'),
             proof='%s %s' % (g(r, 'ImgType'), g(r, 'ImgSize')) if g(r, 'ImgString') else '', status='Initiated')
    S['payments'].append(p)
    o['status'] = 'Payment initiated'
    return ok('Payment details saved', PaymentRefNo=p['ref'])


@route('SavePaymentStatus')
def save_payment_status(c):
    r = c.r
    p = find('payments', ref=g(r, 'PaymentRefNo')) if g(r, 'PaymentRefNo') else None
    if not p:
        return {'SavePaymentStatus_Resp': fail('Invalid payment reference')}
    if p['status'] != 'Initiated':
        return {'SavePaymentStatus_Resp': ok('Payment status already updated')}
    o, good = find('orders', ref=p['order']), g(r, 'PaymentStatus').upper() == 'Y'
    p.update(status='Success' if good else 'Failed', pg_ref=g(r, 'PGReferenceNo'), info=g(r, 'AdditionalInfo'))
    o['status'] = 'Completed' if good else 'Failed'
    for l in o['lines'] if good else []:
        add_txn(o['folio'], l['code'], 'Purchase', l['amount'], 'Completed', broker=l['broker'], euin=l['euin'], order=o['ref'])
    return {'SavePaymentStatus_Resp': ok('Payment successful. Units allotted') if good else fail('Payment failed')}


# ---- OTM mandate and the investor portal ---------------------------------------------------------
def add_mandate(f, b, amount, start, expiry):
    m = dict(id='OTM%d' % nxt('ref'), folio=f['folio'], acc=b['acc'], type=b['type'], bank=b['bank'], branch=b['branch'], city=b['city'],
             ifsc=b['ifsc'], amount=int(amount), start=start, expiry=expiry, status='Active')
    S['mandates'].append(m)
    return m


@route('GetOTMBanks')
def otm_banks(c):
    banks = [dict(BankAccountNo=m['acc'], BankAccountType=m['type'], BankBranchName=m['branch'], BankCity=m['city'], BankName=m['bank'],
                  BankOMAmount=str(m['amount']), IFSC_CODE=m['ifsc'], MinorBank='N', RBI_BANK_NAME=m['bank'], REGISTERED_BANK_NAME=m['bank'],
                  StartDate=m['start'], ExpiryDate=m['expiry'])
             for m in S['mandates'] if m['folio'] == g(c.r, 'PrimeFolioNo') and m['status'] == 'Active']
    return {'GetOTMBanksResult': dict(ok() if banks else fail('No OTM mandate registered', '2'), OTMBanks=banks)}


@route('SaveOTMRegistrationDetails')
def save_otm(c):
    r = c.r
    f = folio(g(r, 'FolioNo'))
    b = bank_of(f, g(r, 'BankAccountNo'))
    if not b or num(g(r, 'InvestmentAmount')) <= 0:
        return fail('Bank account is not registered in this folio' if not b else 'Please enter the mandate amount')
    end = '31/Dec/2099' if g(r, 'UntillCancelled').upper() in ('Y', 'TRUE') else (parse_date(g(r, 'EndDate')) or today()).strftime('%d/%b/%Y')
    m = add_mandate(f, b, num(g(r, 'InvestmentAmount')), (parse_date(g(r, 'StartDate')) or today()).strftime('%d/%b/%Y'), end)
    return ok('OTM registered, mandate id %s' % m['id'])


@route('Login')
def portal_login(c):
    try:
        inp = json.loads(c.body.get('input') or '{}')
    except (ValueError, AttributeError):
        inp = {}
    inv = investor(g(inp, 'PANNumber').upper())
    if not inv:
        return {'response': dict(message='Investor not found', messageCode='0', methodName='Login', outhCode='', status=False, result='')}
    guid, auth, now = uuid.uuid4().hex, uuid.uuid4().hex[:16], time.strftime('%Y-%m-%dT%H:%M:%S')
    S['sessions'][guid] = dict(pan=inv['pan'], device=g(inp, 'deviceId'), created=time.time())
    result = json.dumps(dict(guid=guid, authCode=auth, createdDate=now, modifiedDate=now, daysRemainingForRating=0))
    return {'response': dict(message='Login successful', messageCode='1', methodName='Login', outhCode=auth, status=True, result=result)}


def html(title, body, status=200, **headers):
    page = '<!doctype html><html><head><meta charset="utf-8"><title>%s</title></head><body><h1>%s</h1>%s</body></html>' % (title, title, body)
    return status, page, 'text/html; charset=utf-8', headers


def pwa(c, path):
    base = '/portalpwa/investor/'
    if path.endswith('pwa-sso'):
        tok = c.q.get('access_token', '')
        s = S['sessions'].get(tok)
        if not s or time.time() - s['created'] > 1800:
            return html('Redirecting', '', 302, Location=base + 'expired')
        return html('Redirecting', '', 302, Location=base + 'dashboard', **{'Set-Cookie': 'pwa=%s; Path=/; Secure' % tok})
    tok = dict(kv.strip().split('=', 1) for kv in (c.h.headers.get('Cookie') or '').split(';') if '=' in kv).get('pwa')
    s = S['sessions'].get(tok)
    if path.endswith(('expired', 'login')) or not s:
        return html('Session expired', '<p>Your session has expired. Please log in again.</p>', 200 if path.endswith(('expired', 'login')) else 302,
                    **({} if path.endswith(('expired', 'login')) else {'Location': base + 'login'}))
    fl = folios_of(s['pan'])
    if path.endswith('eOtm-Submit'):
        folio_no, acc = (c.body.get('bank') or '|').split('|', 1)
        f = folio(folio_no) if folio_no in [x['folio'] for x in fl] else None
        b = bank_of(f, acc)
        if not b or num(c.body.get('amount')) <= 0:
            return html('eOTM registration', '<p>Please choose a bank and enter an amount.</p>', 400)
        add_mandate(f, b, num(c.body['amount']), today().strftime('%d/%b/%Y'), '31/Dec/2099')
        return html('Redirecting', '', 302, Location=base + 'dashboard')
    if path.endswith('eOtm-Start'):
        opts = ''.join('<option value="%s|%s">%s %s (folio %s)</option>' % (f['folio'], b['acc'], b['bank'], b['acc'], f['folio'])
                       for f in fl for b in f['banks'])
        return html('eOTM registration', '<form method="post" action="%spost-login/eOtm-Submit"><select name="bank">%s</select>'
                    '<input name="amount" type="number"><button type="submit">Register</button></form>' % (base, opts))
    rows = ''.join('<li>%s %s: Rs %d, valid till %s</li>' % (m['bank'], m['acc'], m['amount'], m['expiry'])
                   for m in S['mandates'] if m['folio'] in [f['folio'] for f in fl] and m['status'] == 'Active')
    return html('Dashboard', '<p>%s</p><ul>%s</ul><a href="%spost-login/eOtm-Start">Register eOTM</a>'
                % (investor(s['pan'])['name'], rows, base))


# ---- prebook -------------------------------------------------------------------------------------
def prebook_json(p):
    day = lambda n: (dt.datetime.combine(today(), dt.time(10)) + dt.timedelta(days=n)).strftime('%d-%b-%Y %I:%M%p')
    return dict({k: v for k, v in p.items() if not k.endswith('_days')}, StartDate=day(p['start_days']), EndDate=day(p['end_days']))


@route('GetPreBookSchemeDetails')
def prebook_details(c):
    return ok(PreBookSchemeDetails=[prebook_json(p) for p in S['prebook']])


@route('SavePreBookSwitchRequest')
def prebook_switch(c):
    r = c.r
    p, kind, f = find('prebook', PreBookCode=g(r, 'PreBookCode')), g(r, 'SwitchType'), folio(g(r, 'FolioNo'))
    if not p or not f:
        return fail('Invalid prebook scheme' if not p else 'Invalid folio number')
    if not p['start_days'] <= 0 <= p['end_days']:
        return fail('The prebook window is closed')
    ref = 'PB%d' % nxt('ref')
    if kind in ('SW', 'PURSW'):
        sc = scheme(g(r, 'SchemeCode'))
        mv = holding(f['folio'], sc['code'])[2] if sc else 0
        amt = mv if g(r, 'SwitchAllUnits').upper() == 'Y' else num(g(r, 'SwitchAmount'))
        if not sc or amt <= 0 or amt > mv + 0.005:
            return fail('Switch amount should not be greater than available balance')
        add_txn(f['folio'], sc['code'], 'Switch Out', amt, 'In Progress', switch=ref, to=p['PreBookCode'])
    S['switches'].append(dict(ref=ref, folio=f['folio'], type=kind, prebook=p['PreBookCode'], from_scheme=g(r, 'SchemeCode'),
                              switch_amount=g(r, 'SwitchAmount'), purchase_amount=g(r, 'PurchaseAmount'), purchase_id=g(r, 'PurchaseId'),
                              broker=g(r, 'BrokerCode'), euin=g(r, 'Euin'), status='Registered'))
    return ok('Your prebook request has been registered', RefNo=ref)


# ---- registration: bank look-ups and new folio ---------------------------------------------------
def bank_name(bank_id):
    return next((b['Bank_Name'] for b in S['banks'] if str(b['SL_No']) == str(bank_id)), '')


@route('GetIfscPurchaseBankDetails')
def ifsc(c):
    br = find('branches', IFSC_Code=g(c.r, 'IFSCCode')) if g(c.r, 'IFSCCode') else None
    if not br:
        return 404, fail('Invalid IFSC code')
    return ok(IFscSIPBankDetails=dict(Address=br['Branch_Address'], Bank_Id=br['Bank_Id'], BankName=bank_name(br['Bank_Id']),
                                      BranchId=br['Branch_Id'], BranchName=br['Branch_Name'], Center=br['Branch_City'],
                                      IFSCCode=br['IFSC_Code'], State=br['Branch_State']))


@route('GetFPurchaseBanks')
def bank_list(c):
    return ok(FPurchaseBankslist=S['banks'])


def bank_id(r):
    return str(g(r, 'BankId'))


@route('GetFPurchaseBranchCity')
def bank_cities(c):
    return ok(FPurchaseBrancheCity=sorted({b['Branch_City'] for b in S['branches'] if str(b['Bank_Id']) == bank_id(c.r)}))


@route('GetFPurchaseBranch')
def bank_branches(c):
    city = g(c.r, 'BranchCity').upper()
    return ok(FPurchaseBranches=[dict(b, Bank_Name=bank_name(b['Bank_Id'])) for b in S['branches']
                                 if str(b['Bank_Id']) == bank_id(c.r) and b['Branch_City'].upper() == city])


@route('NewFolioCreation')
def new_folio(c):
    r = c.r
    pan = g(r, 'PAN_card').upper()
    inv, acc, code = investor(pan), g(r, 'Account_No'), g(r, 'IFSC_Code').upper()
    if not inv or 'Y' not in (inv['ekyc'], inv['kyc']):
        return fail('KYC is not verified for this PAN')
    if not acc or not re.fullmatch(r'[A-Z]{4}0[A-Z0-9]{6}', code):
        return fail('Please enter valid bank details')
    br = find('branches', IFSC_Code=code) or {}
    name = lambda v, dflt: (v.split('|', 1)[-1] or dflt) if v else dflt
    fno = str(nxt('folio'))
    kind = {'SAVING': 'SB', 'SAVINGS': 'SB', 'CURRENT': 'CB', 'NRE': 'NRE', 'NRO': 'NRO'}.get(g(r, 'Account_Type').upper(), g(r, 'Account_Type') or 'SB')
    S['folios'].append(dict(folio=fno, pan=pan, holder=g(r, 'ApplicantName') or inv['name'], mobile=g(r, 'Mobile_No') or inv['mobile'],
                            email=g(r, 'Email') or inv['email'], default='N' if folios_of(pan) else 'Y', minor='N', skined='N',
                            tax=g(r, 'StatusCode') or '01', nominee='Y' if g(r, 'Nominee_Name') else 'N', nominee_name=g(r, 'Nominee_Name'),
                            nominee_relation=g(r, 'Nominee_Relationship'), nominee_dob=g(r, 'Nominee_dob'), broker=g(r, 'Broker_Code') or 'DIRECT',
                            banks=[dict(acc=acc, type=kind, bank=name(g(r, 'Bank_Name'), bank_name(br.get('Bank_Id'))),
                                        branch=name(g(r, 'Branch_Name'), br.get('Branch_Name', '')), city=g(r, 'Branch_City') or br.get('Branch_City', ''),
                                        ifsc=code, payout='NEFT', minor='N', default='Y', ir='Y')]))
    inv.update(fatca='Y', gender=g(r, 'Gender') or inv.get('gender', ''))
    return {'NewFolioCreationResult': ok('Your folio has been created', FolioNo=fno, RefNo='NF%d' % nxt('ref'))}


# ---- KYC appointment and nominee -----------------------------------------------------------------
@route('EKYCAppointmentBooking')
def appointment(c):
    r = c.r
    name, mobile, day, slot = g(r, 'Name'), g(r, 'MobileNo'), g(r, 'AppointmentDate'), g(r, 'AppointmentTime')
    d = parse_date(day)
    msg = ('Please enter your name and mobile number' if not name or not re.fullmatch(r'\d{10}', mobile)
           else 'Please choose a date from tomorrow onwards' if not d or d <= today() else None)
    if msg:
        return dict(RefNo='', ReturnCode='0', ReturnMessage=msg, UDP='')
    ref = 'APT%d' % nxt('ref')
    S['appointments'].append(dict(ref=ref, name=name, mobile=mobile, email=g(r, 'EmailID'), date=str(d), time=slot,
                                  address=' '.join(filter(None, [g(r, 'Address1'), g(r, 'Address2')])), pin=g(r, 'PinCode'), status='Booked'))
    return dict(RefNo=ref, ReturnCode='1', ReturnMessage='Your appointment is booked for %s %s' % (dmy(d), slot), UDP='')


def nominee_folio(c):
    f = folio(g(c.r, 'FolioNo', 'PrimeFolioNo', 'ActiveFolioNo'))
    return (f, investor(f['pan'])) if f else (None, None)


@route('GetAccountStatementByFolio')
def account_statement(c):
    f, inv = nominee_folio(c)
    if not f:
        return 404, fail('Invalid folio number')
    return ok(FolioNo=f['folio'], IsNomineeOpted=f['nominee'], INVESTOR_NAME=f['holder'], INVESTOR_PAN=f['pan'], INVESTOR_DOB=inv['dob'],
              INVESTOR_CONTACT=f['mobile'], USER_EMAIL=f['email'], KYC_FLAG=inv['kyc'], NOMINEE_NAME=f.get('nominee_name', ''),
              NOMINEE_RELATION=f.get('nominee_relation', ''), NOMINEE_DOB=f.get('nominee_dob', ''), BankDetails=[
                  dict(BANK_ACCOUNT_NUMBER=b['acc'], BANK_ACCOUNT_TYPE=b['type'], BANK_BRANCH_CITY=b['city'], BANK_BRANCH_NAME=b['branch'],
                       BANK_IFSC=b['ifsc'], BANK_NAME=b['bank']) for b in f['banks']])


@route('GetCustomerDetailsByFolio')
def customer_details(c):
    f, inv = nominee_folio(c)
    if not f:
        return 404, fail('Invalid folio number')
    rows = [refcur(f, code) for code in schemes_of(f['folio'])]
    return ok(FolioNo=f['folio'], ActiveFolioNo=f['folio'], KYCStatus=inv['kyc'], AllowTransFlag=1 if inv['trxn_allowed'] == 'Y' else 0,
              SchemeCount=len(rows), CustomerDetails=dict(HolderName=f['holder'], PanNo=f['pan'], InvDob=inv['dob'], Mobile_No=f['mobile'],
                                                           Email=f['email'], IsNomineeOpted=f['nominee'], Nominee=f.get('nominee_name', ''),
                                                           TaxStatusCode=f['tax'], ValidKYC=inv['kyc'], ValidPan='Y'),
              SchemesSummary=[dict(Folio_no=f['folio'], Scheme_Code=x['SCHCODE'], Scheme_Name=x['SCHNAME'], Curr_Value=x['MARKETVALUE'],
                                   CostValue=x['INVESTEDAMOUNT'], Gain=x['GAINLOSS'], XIRR=x['XIRR'], Unit_Balance=x['UNITS'],
                                   Current_Nav=x['NAV']) for x in rows])


# ---- contact: branches, query, callback ----------------------------------------------------------
@route('GetStateCityList')
def state_cities(c):
    states = {}
    for b in S['amc_branches']:
        states.setdefault(b['State'], set()).add(b['City'])
    return ok(lstcitystate=[dict(State=s, City=sorted(cs)) for s, cs in sorted(states.items())])


def km(lat1, lon1, lat2, lon2):
    p = math.pi / 180
    a = math.sin((lat2 - lat1) * p / 2) ** 2 + math.cos(lat1 * p) * math.cos(lat2 * p) * math.sin((lon2 - lon1) * p / 2) ** 2
    return 12742 * math.asin(math.sqrt(a))


@route('GetBranchDetailsBasedonLocation')
def branches_near(c):
    lat, lon = num(g(c.r, 'Latitude')), num(g(c.r, 'Longitude'))
    if not lat and not lon:
        return fail('Location not available', lstBranchDet=[])
    near = sorted(S['amc_branches'], key=lambda b: km(lat, lon, b['Latitude'], b['Longitude']))[:5]
    return ok(lstBranchDet=[dict(b, Location='%.1f km' % km(lat, lon, b['Latitude'], b['Longitude'])) for b in near])


@route('GetBranchDetail')
def branches_in(c):
    state, city = g(c.r, 'State').upper(), g(c.r, 'City').upper()
    rows = [b for b in S['amc_branches'] if b['State'].upper() == state and city in ('', b['City'].upper())]
    return dict(ok() if rows else fail('No branch found'), lstBranchDet=rows)


@route('PostQuery')
def post_query(c):
    r = c.r
    if not g(r, 'Query') or '@' not in g(r, 'EmailID'):
        return {'PostQueryResult': fail('Please enter your email id and query')}
    ref = 'Q%d' % nxt('ref')
    S['queries'].append(dict(ref=ref, name=g(r, 'Name'), email=g(r, 'EmailID'), contact=g(r, 'ContactNo'), query=g(r, 'Query'),
                             source=g(r, 'Source'), date=str(today()), status='Open'))
    return {'PostQueryResult': ok('Your query has been registered. Reference no %s' % ref)}


@route('SentCallBack')
def callback(c):
    r = c.r
    mobile = g(r, 'ContactNo')
    if not re.fullmatch(r'\d{10}', mobile):
        return {'SentCallBackResult': fail('Please enter a valid mobile number')}
    ref = 'CB%d' % nxt('ref')
    S['callbacks'].append(dict(ref=ref, name=g(r, 'Name'), mobile=mobile, date=g(r, 'CallBackDate'), time=g(r, 'CallBackTime'),
                               period=g(r, 'TimePeriod'), source=g(r, 'Source')))
    return {'SentCallBackResult': ok('Thank you. We will call you on %s' % mobile)}


# ---- app settings --------------------------------------------------------------------------------
@route('remote-config')
def remote_config(c):
    return S['remote_config']


@route('verify-config')
def verify_config(c):
    rc = S['remote_config']
    return dict(status='success', error='', message=dict(S['config'], IsForceUpdate=num(c.q.get('version_code')) < num(rc['allowed_version']),
                                                         SmsSubject=[], SmsBody=[], cams_down=rc['cams_down'] == 'true',
                                                         **{k: rc[k] for k in ('cams_message', 'instant_withdrawal_msg', 'regular_withdrawal_msg')}))


# ---- welmetix SDK --------------------------------------------------------------------------------
def brand_ok(q):
    return S['sdk']['brands'].get(q.get('bid', '')) == q.get('bid_e')


def sdk(fn):
    """SDK calls answer {"Authentication": <error>} for an unknown brand id / key pair."""
    return lambda c: fn(c, c.q) if brand_ok(c.q) else {'Authentication': 'Invalid brand credentials', 'Account': 'fail'}


AUTH = {'Authentication': 'success'}


@route('settings')
@sdk
def sdk_settings(c, q):
    S['sdk_devices'][q.get('deviceID', '')] = dict(bid=q['bid'], userID=q.get('userID', ''), mode=q.get('mode'), ga_id=q.get('ga_id', ''),
                                                   lat=q.get('lat'), long=q.get('long'), app=q.get('mobile_app_id'), seen=time.time())
    d = S['sdk']
    return dict(banner={'data': dict(AUTH, notifications=d['inapp'])},
                push={'data': dict(AUTH, Account='success', push_details=dict(android_gcm_id=d['sender_id'], android=d['push_enabled'],
                                                                            geofence=d['geofence']))},
                events={'data': dict(AUTH, status='1')}, bot={'data': dict(AUTH, **d['bot'])}, logs={'status': d['logs_status']})


@route('android_subscribe')
@sdk
def sdk_subscribe(c, q):
    off = q.get('unsubscribe') in ('1', 'true')
    S['sdk_subscriptions'][q.get('device_id', '')] = dict(subscriptionId=q.get('subscriptionId', ''), userID=q.get('userID', ''),
                                                          category=q.get('category', ''), subscribed=not off, at=time.time())
    return dict(AUTH, status='1', message='Unsubscribed' if off else 'Subscribed')


def jload(s):
    try:
        return json.loads(s)
    except (TypeError, ValueError):
        return s


@route('event')
@sdk
def sdk_event(c, q):
    S['sdk_events'].append(dict(event=q.get('event_name'), attributes=jload(q.get('attributes')), ltv=q.get('ltv'), scope=q.get('scope'),
                                userID=q.get('userID'), deviceID=q.get('deviceID'), screen=q.get('screen_name'), at=time.time()))
    return dict(AUTH, Account='success', Message='tracked successfully')


@route('fetch_click')
@sdk
def sdk_click(c, q):
    key = q.get('ga_id') or q.get('package', '')
    return dict(AUTH, nv_anal_id=S['sdk_clicks'].setdefault(key, uuid.uuid4().hex[:20]))


@route('user')
@sdk
def sdk_user(c, q):
    uid = q.get('userID', '')
    new = uid not in S['sdk_users']
    u = S['sdk_users'].setdefault(uid, dict(uuid=str(uuid.uuid4()), devices=[]))
    u.update(params=jload(q.get('userParams')), prev=q.get('prev_user_id'))
    u['devices'] = sorted(set(u['devices']) | {q.get('deviceID', '')})
    return dict(AUTH, Account='success', userID=uid, uuid=u['uuid'], **({'new_user_hit': '2'} if new else {}))


@route('schedule', 'demoAppPush')
@sdk
def sdk_schedule(c, q):
    S['sdk_schedules'].append({k: q.get(k) for k in ('subscriptionID', 'notificationID', 'tag', 'time', 'title', 'message', 'url', 'icon')})
    return dict(AUTH, message='Notification scheduled for %s' % q.get('time'), responseType='schedule', status_code='200')


@route('notification_center')
@sdk
def sdk_center(c, q):
    stamp = lambda days: (dt.datetime.now() - dt.timedelta(days=days)).strftime('%Y-%m-%d %H:%M:%S')
    items = [dict({k: v for k, v in n.items() if k != 'days_ago'}, send_time=stamp(n['days_ago'])) for n in S['sdk']['center']]
    items += [dict(nid=s['notificationID'], title=s['title'] or '', message=s['message'] or '', summary='', url=s['url'] or '', type='0',
                   tag=s['tag'] or '', target='0', icon=s['icon'] or '', bigUrl='', send_time=s['time'] or stamp(0), actionExtra='',
                   actionParams=[], campaignLabel=[])
              for s in S['sdk_schedules'] if s['subscriptionID'] and s['subscriptionID'] == g(q, 'subscriptionID')]
    return dict(AUTH, status='1', notifications=sorted(items, key=lambda n: n['send_time'], reverse=True))


@route('stats')
def sdk_stats(c):
    S['sdk_stats'].append(dict(c.q, at=time.time()))
    return AUTH if brand_ok(c.q) else {'Authentication': 'Invalid brand credentials'}


@route('show_log')
def sdk_logs(c):
    S['sdk_logs'].append(jload(c.q.get('error')))
    return {'response': 'success'}


@route('rating')
def sdk_rating(c):
    S['sdk_ratings'].append(dict(c.q, at=time.time()))
    return {'status': 'success', 'message': 'Thank you for rating'}


@route('template')
def chatbot(c):
    story = S['sdk']['bot']['stories'].get(c.q.get('storyID', ''))
    if not story or c.q.get('brandID') not in S['sdk']['brands']:
        return html('Chat unavailable', '<p>No chat story found.</p>', 404)
    return html(story['settings']['chat_window']['bot_name'], '<p>%s</p><form><input name="q"><button>Send</button></form>' % story['greeting'])


@route('modal')
def survey(c):
    n = next((n for n in S['sdk']['inapp'] if n['notificationID'] == c.q.get('notificationid')), None)
    return html('Survey', '<p>%s</p><form><input name="answer"><button>Submit</button></form>' % n['description']) if n else \
        html('Survey', '<p>Survey not found.</p>', 404)


# ---- payment services ----------------------------------------------------------------------------
@route('orders')
def razorpay_order(c):
    key, _, secret = base64.b64decode((c.h.headers.get('Authorization') or 'Basic ').split(' ', 1)[-1] or b'').decode().partition(':')
    rc = S['remote_config']
    if (key, secret) != (rc.get('rpay_cid'), rc.get('rpay_sid')):
        return 401, {'error': {'code': 'BAD_REQUEST_ERROR', 'description': 'Authentication failed'}}
    amount = int(num(c.body.get('amount')))
    if amount < 100:
        return 400, {'error': {'code': 'BAD_REQUEST_ERROR', 'description': 'The amount must be atleast INR 1.00'}}
    o = dict(id='order_%d' % nxt('ref'), entity='order', amount=amount, amount_paid=0, amount_due=amount, currency=c.body.get('currency', 'INR'),
             receipt=c.body.get('receipt'), offer_id=None, status='created', attempts=0, notes=[], created_at=int(time.time()),
             method=c.body.get('method'), bank_account=c.body.get('bank_account'))
    S['razorpay_orders'].append(o)
    return o


@route('payment')
def belbevel_gateway(c):
    S['gateway_requests'].append(dict(request=c.body, at=time.time()))
    return {'status': 'F', 'errorInfo': {'errorCode': 'DECLINED', 'errorDesc': 'Declined by the stand-in gateway', 'errorDisplay': 'Payment declined'}}


@route('pg_return.aspx')
def billdesk_return(c):
    return html('Payment response received', '<p>%s</p>' % (c.body.get('msg') if isinstance(c.body, dict) else ''))


# ---- admin and dispatch --------------------------------------------------------------------------
def admin(c, what):
    if what == 'reset':
        reset()
        return {'status': 'reset'}
    if what == 'remote-config':
        S['remote_config'].update({k: str(v) for k, v in c.body.items()})
        return S['remote_config']
    return S


class Ctx:
    def __init__(self, h, body, q):
        self.h, self.body, self.q = h, body, q
        inner = list(body.values())[0] if isinstance(body, dict) and len(body) == 1 else None
        self.r = inner if isinstance(inner, dict) else body


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        host = (self.headers.get('Host') or '').split(':')[0].lower()
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        try:
            body = json.loads(raw) if raw.strip() else {}
        except ValueError:
            body = dict(parse_qsl(raw.decode('utf-8', 'replace')))
        c = Ctx(self, body, dict(parse_qsl(url.query, keep_blank_values=True)))
        seg = url.path.rstrip('/').rsplit('/', 1)[-1]
        with LOCK:
            try:
                if url.path.startswith('/__admin/'):
                    res = admin(c, seg)
                elif url.path.startswith('/portalpwa/'):
                    res = pwa(c, url.path)
                elif host.startswith('bom-'):
                    S['beacons'].append(dict(host=host, path=url.path, at=time.time()))
                    res = {}
                elif url.path.startswith('/images/'):
                    res = 200, PNG, 'image/png', {}
                elif seg in ROUTES:
                    res = ROUTES[seg](c)
                else:
                    res = 404, {'ReturnCode': '0', 'ReturnMsg': 'No such endpoint: %s' % url.path}
            except Exception:
                traceback.print_exc()
                res = 500, {'ReturnCode': '0', 'ReturnMsg': 'Internal server error'}
        status, payload, ctype, headers = ((res if isinstance(res, tuple) else (200, res)) + (None, {}))[:4]
        data = payload if isinstance(payload, bytes) else payload.encode() if isinstance(payload, str) else json.dumps(payload).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype or 'application/json; charset=utf-8')
        for k, v in headers.items():
            self.send_header(k, v)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_POST = do_PUT = do_GET

    def log_message(self, fmt, *args):
        print('%s %s' % ((getattr(self, 'headers', None) or {}).get('Host', '-'), fmt % args), flush=True)


def main():
    reset()
    port = int(sys.argv[3]) if len(sys.argv) > 3 else 443
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(sys.argv[1], sys.argv[2])
    srv = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    srv.daemon_threads = True
    srv.socket = ctx.wrap_socket(srv.socket, server_side=True, do_handshake_on_connect=False)
    print('listening on https://127.0.0.1:%d' % port, flush=True)
    srv.serve_forever()


if __name__ == '__main__':
    main()
